/*
 * Builds a two-column grid of video tracks inside a fragment. onCreateView first checks for a
 * connection, then uses the source name to pick a path: "Favorite" loads a saved list from the
 * "MyPref" shared preferences through AppPreferences, and any other name parses the matching asset
 * XML into trackItem objects. Both paths hand their list to trackadapter on the RecyclerView found
 * in onCreateView, so they must run after it is set. With no connection, a dialog offers a retry,
 * which rebuilds the fragment's view, or an exit.
 */
package com.dordelix.gana.video.bhojpurivideo.bhojpurigana;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class tab extends Fragment {

    private RecyclerView mrecyclerView;
    ArrayList<trackItem> trackList;

    private String FileName;
    private String tagName;
    private static Context mContext;

    AppPreferences appPreferences;
    private String Title;

    private RelativeLayout layout;
    AlertDialog dialog;
    //Alert Dialog builder For not Internet Connection
    AlertDialog.Builder alertBuilder;
    public tab() { }

    /**
     * The values are kept only in fields, not in a Bundle, so an instance rebuilt through the
     * no-argument constructor has both set to null.
     */
    @SuppressLint("ValidFragment")
    public tab(String fileName,String tag) {
        this.FileName = fileName;
        this.tagName=tag;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.tab, container, false);

        mrecyclerView = rootview.findViewById(R.id.recyclerviewid);
        // A fresh list on every view creation, so a Restart, which reruns this method on the same
        // instance, does not append the tracks a second time.
        trackList=new ArrayList<>();

        // Stored before either loading path runs, because ReadFromPreferences reads its
        // preferences through this static field.
        mContext = this.getContext();

        if (checkinternet.isInternetAvailable(getContext())) {

            // The literal comes first, so a null FileName falls through to ReadXML instead of
            // throwing here.
            if("Favorite".equals(FileName))
            {

                ReadFromPreferences();

            }
            else {

                ReadXML(FileName);
            }

        } else {
            ShowMessage();
        }
        return rootview;
    }
    public void ReadXML(String fileName) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc;
            // Opens "<fileName>.xml" from the app assets; for example, "songs" reads songs.xml.
            // Try-with-resources closes the stream once parsing is done.
            try (InputStream inputStream = getActivity().getAssets().open(fileName+".xml")) {
                doc = builder.parse(inputStream);
            }
            doc.getDocumentElement().normalize();
            // tagName selects which elements count as tracks, and each must contain id and title
            // children whose first text nodes become the track's id and title.
            NodeList nodeList = doc.getElementsByTagName(tagName);
            for (int i = 0; i < nodeList.getLength(); i++) {
                trackItem track = new trackItem();
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    track.setTrackId(getValue("id", element));
                    track.setTrackTitle(getValue("title", element));


                }

                trackList.add(track);
            }


            // An empty result shows a toast instead of setting an adapter, which leaves the grid
            // blank.
            if (trackList.size()>= 1) {

                trackadapter trackAdapter=new trackadapter(this.getContext(),trackList);
                if (mrecyclerView != null) {

                    mrecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    mrecyclerView.setAdapter(trackAdapter);
                }


            }
            else
            {
                Toast.makeText(getContext(),"No Songs Available",Toast.LENGTH_LONG).show();

            }

        } catch (Exception ex) {
            // Any asset, parse or missing-tag failure is only printed, so the grid stays empty and
            // no message is shown.
            ex.printStackTrace();
        }
    }

    public void ReadFromPreferences() {

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        PreferenceManager prefs = new PreferenceManager(sharedPreferences);
        appPreferences = new AppPreferences(prefs);
        trackList = new ArrayList<>();
        ArrayList<trackItem> favouriteCardList = appPreferences.getFavouriteCardList();



        trackadapter trackAdapter = new trackadapter(this.getContext(), favouriteCardList);
        // A null or empty favourites list leaves the grid with no adapter and shows no message.
        if (favouriteCardList != null && favouriteCardList.size() > 0) {

            mrecyclerView.setHasFixedSize(true);
            mrecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mrecyclerView.setAdapter(trackAdapter);



        }
    }
    /**
     * Returns the value of the first child node of the first matching descendant; for example,
     * <id>abc</id> gives "abc". If the tag is absent or the element is empty, a call on null
     * throws, and ReadXML's catch ends the load.
     */
    private static String getValue(String tag, Element element) {
        NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();

        Node node = nodes.item(0);
        return node.getNodeValue();
    }

    /**
     * Detaching and re-attaching with commitNow destroys and recreates the view at once, so
     * onCreateView runs again and rechecks the connection.
     */
    public void Restart() {

        getFragmentManager().beginTransaction().detach(tab.this).commitNow();
        getFragmentManager().beginTransaction().attach(tab.this).commitNow();
    }
    /**
     * The dialog cannot be cancelled, so it closes only through its buttons. It is kept in a field
     * so onDestroy can dismiss it.
     */
    private void ShowMessage() {
        alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle("Check Your Connection");
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage("Make sure Wi-Fi/Mobile Data is turned on." +
                "It seem you don't have active internet connection, Then Try Again.");
        alertBuilder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    tab.this.Restart();
                } catch (Exception e) {
                    System.out.println(e.getMessage());


                }

            }
        });
        alertBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                tab.this.getActivity().finish();

            }
        });

        dialog= alertBuilder.create();
        dialog.show();


    }
    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {

        super.onPause();
    }
    @Override
    public void onDestroy() {

        // Dismisses a dialog that is still showing so it does not stay on screen after the
        // fragment is destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();
    }


}
