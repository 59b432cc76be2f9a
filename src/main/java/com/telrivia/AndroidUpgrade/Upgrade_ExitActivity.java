/*
 * Asks the user to confirm leaving the app. "Yes" opens the thank-you screen, "no" returns to the
 * start screen, and either choice finishes this activity. When a network is connected, it also
 * fills a three-column grid with every entry stored under DB_Uploaded_Images in Firebase Realtime
 * Database, keeping a progress dialog up until the first snapshot or a cancellation arrives.
 * Offline, the exit panel is shown straight away. The back key only reveals that panel instead of
 * leaving.
 */
package com.telrivia.AndroidUpgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivia.AndroidUpgrade.Utility.ImageUploadInfo;
import com.telrivia.AndroidUpgrade.Utility.RecyclerViewAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.List;

public class Upgrade_ExitActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * One list instance is reused for every snapshot and handed to each new adapter.
     */
    List<ImageUploadInfo> list = new ArrayList<>();
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    /**
     * Path relative to the database root; every child under it is read as one grid item.
     */
    String Database_Path = "DB_Uploaded_Images";
    FirebaseStorage firebaseStorage;
    ProgressDialog progressDialog;
    RelativeLayout exitlay;
    boolean back = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        recyclerView = findViewById(R.id.recyclerView);
        exitlay = findViewById(R.id.exitlay);
        ImageView exityes = findViewById(R.id.exityes);
        ImageView exitno = findViewById(R.id.exitno);
        exityes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Upgrade_ExitActivity.this, Upgrade_ThankyouActivity.class);
                startActivity(intent);
                finish();
            }
        });
        exitno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Upgrade_ExitActivity.this, Upgrade_StartActivity.class);
                startActivity(intent);
                finish();
            }
        });
        recyclerView.setHasFixedSize(true);
        firebaseStorage = FirebaseStorage.getInstance().getReference().getStorage();
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        progressDialog = new ProgressDialog(Upgrade_ExitActivity.this);
        progressDialog.setMessage("Loading Please Wait...");
        // Left cancelable. It is closed by the data callbacks, by the offline branch, or in
        // onDestroy.
        progressDialog.show();
        if(isOnline()==true){
            databaseReference = FirebaseDatabase.getInstance().getReference(Database_Path);
            // The listener stays attached until onDestroy removes it. Every later database change
            // runs onDataChange again and replaces the adapter with a fresh one.
            valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Each change delivers the full snapshot, so rebuild the list from scratch
                    list.clear();
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        // Each child is mapped onto ImageUploadInfo field by field, and items keep
                        // the order in which the snapshot lists the children.
                        ImageUploadInfo imageUploadInfo = postSnapshot.getValue(ImageUploadInfo.class);
                        list.add(imageUploadInfo);
                    }
                    // The activity is passed besides the application context, presumably for UI
                    // actions the adapter needs.
                    adapter = new RecyclerViewAdapter(getApplicationContext(), list,Upgrade_ExitActivity.this);
                    recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On cancellation the grid stays as it was; only the dialog is closed.
                    progressDialog.dismiss();
                }
            });
        }
        else{
            // With no data to wait for, the exit choice is shown immediately.
            exitlay.setVisibility(View.VISIBLE);
            progressDialog.dismiss();
        }


    }
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // databaseReference is null when the screen started offline.
        if (databaseReference != null) {
            databaseReference.removeEventListener(valueEventListener);
        }
        // Closing here keeps the dialog from outliving the window when the activity is destroyed
        // before any data arrives.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity; the user must pick yes or no.
        exitlay.setVisibility(View.VISIBLE);
    }
}
