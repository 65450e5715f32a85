/*
 * Fragment that lists favourite tracks in a two-column grid. onCreateView builds AppPreferences
 * over the private "MyPref" shared preferences. With no internet connection it shows a dialog that
 * can recreate the activity or finish it. Otherwise it loads the list, but only when the fragment
 * was built with the "Favorite" file name. onResume reloads the list on every resume, so
 * favourites changed elsewhere show up when the user returns.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class favtab extends Fragment {


    //    Context
    private static Context mContext;
    private RecyclerView mrecyclerView;

    //Adapter
    trackadapter myAdapter;

    //String
    private String FileName;
    String tagName;

    //Textview
    TextView txtnofav;

    //Arraylist
    ArrayList<trackItem> trackList;
    /**
     * Replaced by each ReadFromPreferences call and becomes null when there are no favourites.
     */
    ArrayList<trackItem> storyList = new ArrayList<trackItem>();

    // Shared Preference
    AppPreferences appPreferences;



    public favtab() {

        //required empty
    }
    public favtab(String filename, String tag_Name) {
        FileName = filename;
        tagName = tag_Name;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        System.out.println("onCreateView Called");

        View v = inflater.inflate(R.layout.favtab, container, false);

        mrecyclerView = v.findViewById(R.id.recyclerviewid);
        txtnofav = v.findViewById(R.id.no_favt_text);

        trackList = new ArrayList<>();
        //To get Context
        mContext = getContext();

        // Shared Preference
        SharedPreferences sp = mContext.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);

        // A preference manager for reading and saving key-value pairs to shared preference store
        PreferenceManager pm = new PreferenceManager(sp);

        // Saves/ retrieves the data for this application
        appPreferences = new AppPreferences(pm);


        if (!checkinternet.isInternetAvailable(getContext())) {
            ShowMessage();

        } else {
            // Calling equals on the literal makes a null FileName simply fail the check.
            if ("Favorite".equals(FileName))
                ReadFromPreferences();

        }

        return v;

    }



    public void ReadFromPreferences() {
        trackList = new ArrayList<trackItem>();
        // Null when nothing is stored, and it may contain null entries for values that failed to
        // parse.
        storyList = appPreferences.getFavouriteCardList();

        myAdapter = new trackadapter(getContext(), storyList);
        // A null or empty list hides the grid and shows the no-favourites text instead.
        if (storyList != null && storyList.size() > 0) {
            showNoFavtText(false);
            mrecyclerView.setHasFixedSize(true);
            mrecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mrecyclerView.setAdapter(myAdapter);

        } else
            showNoFavtText(true);

    }

    private void showNoFavtText(boolean show) {
        // The text and the grid are always set to opposite visibilities, so exactly one of them
        // shows.
        txtnofav.setVisibility(show ? View.VISIBLE : View.GONE);
        mrecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void Restart() {
        // Recreating the activity rebuilds this fragment, so the connection check in onCreateView
        // runs again.
        getActivity().recreate();

    }

    private void ShowMessage()
    {
        AlertDialog.Builder builder= new AlertDialog.Builder(getContext());
        builder.setTitle("Check Your Connection");
        // Not cancelable, so the user has to pick Try Again or Exit.
        builder.setCancelable(false);
        builder.setMessage("Make sure Wi-Fi/Mobile Data is turned on." +
                "It seem you don't have active internet connection, Then Try Again.");
        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try
                {
                    // A failure here, for example with no attached activity, is only printed, and
                    // the dialog is already closed.
                    Restart();
                }
                catch (Exception e)
                {

                    System.out.println(e.getMessage());
                }

            }
        });
        builder.setPositiveButton("Exit",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onResume() {
        // Runs on every resume, offline or not and whatever FileName is, so on first display the
        // list is read again right after onCreateView.
        ReadFromPreferences();
        super.onResume();
    }

}
