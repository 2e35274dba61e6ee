/*
 * Hosts a single PDF viewer fragment for a file name passed in the launching intent. Callers build
 * the intent with getInstance, onCreate reads the extra and adds PDFViewerFragment to the fragment
 * container on first creation only, and the action bar's up button is routed to back navigation.
 */
package com.norvatec.docthor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.norvatec.docthor.R;
import com.norvatec.docthor.fragments.PDFViewerFragment;

public class PDFViewerActivity extends AppCompatActivity {
    public static final String TAG = "PDFViewerActivity";

    public static final String EXT_FILE_NAME = "EXT_FILE_NAME";

    /**
     * Stores the name under EXT_FILE_NAME; onCreate later passes it unchanged to
     * PDFViewerFragment, which treats it as an asset path.
     */
    public static Intent getInstance(Context context, String pdfFileName) {
        Intent intent = new Intent(context, PDFViewerActivity.class);
        intent.putExtra(EXT_FILE_NAME, pdfFileName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String pdfFile = getIntent().getStringExtra(EXT_FILE_NAME);

        // A null state means first creation; after a configuration change the fragment manager
        // restores the existing fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container,
                            PDFViewerFragment.getInstance(pdfFile),
                            PDFViewerFragment.TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The action bar home button behaves like the back key and reports the item as
            // handled.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        getSupportFragmentManager().popBackStack();
        return true;
    }
}
