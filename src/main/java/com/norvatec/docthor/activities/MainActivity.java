/*
 * Hosts one fragment container that starts with the file list and swaps in a file's medicine list
 * when FileListFragment reports a click, so every screen change flows through onFileClickEvent.
 */
package com.norvatec.docthor.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norvatec.docthor.R;
import com.norvatec.docthor.events.FileClickEvent;
import com.norvatec.docthor.fragments.FileListFragment;
import com.norvatec.docthor.fragments.MedicineListFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new FileListFragment())
                    .commit();
        }
    }

    /**
     * Shows the clicked file's medicines. Back returns to the files.
     */
    public void onFileClickEvent(FileClickEvent event) {
        // A name with no matching array, or null, gives a list without an adapter.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MedicineListFragment.getInstance(event.getFileName()))
                .addToBackStack(null)
                .commit();
    }
}
