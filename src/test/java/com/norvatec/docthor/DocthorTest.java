/*
 * Robolectric tests that start the app from its launcher intent and drive the file list, medicine
 * list and PDF viewer through clicks, back presses, recreation and the up arrow. Each test gets a
 * fresh MainActivity from the setup method.
 */
package com.norvatec.docthor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.norvatec.docthor.activities.*;
import com.norvatec.docthor.events.FileClickEvent;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DocthorTest {
    private MainActivity main;

    @Before
    public void startFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DocthorApplication);
        // Resolving the launcher entry checks that the manifest points at MainActivity; the cast
        // below fails otherwise.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = (MainActivity) Robolectric.buildActivity(Class.forName(
                launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    private RecyclerView list() {
        // Commits run later on the main looper, so idling first makes findViewById see the current
        // fragment's list.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.medicine_recycler);
    }

    private void assertShows(String... rows) {
        assertEquals(rows.length, list().getChildCount());
        for (int i = 0; i < rows.length; i++) {
            // Rows are compared in order, so the array order is part of what is checked.
            assertEquals(rows[i], ((TextView) list().getChildAt(i)).getText().toString());
        }
    }

    private ActivityController<PDFViewerActivity> viewer() {
        return Robolectric.buildActivity(PDFViewerActivity.class,
                PDFViewerActivity.getInstance(main, "medicine/Medicamento A.pdf")).setup();
    }

    @Test
    public void launcherShowsTheFiles() {
        assertShows("Ácido Fólico.pdf", "Hierro.pdf");
    }

    @Test
    public void fileShowsItsMedicinesAndBackReturns() {
        // Row 0 is "Ácido Fólico.pdf", whose medicines are A and B.
        list().getChildAt(0).performClick();
        assertShows("Medicamento A.pdf", "Medicamento B.pdf");
        main.onBackPressed();
        assertShows("Ácido Fólico.pdf", "Hierro.pdf");
    }

    @Test
    public void medicineStartsTheViewer() {
        // Row 1 is "Hierro.pdf"; its first medicine must start the viewer with the "medicine/"
        // folder prefixed.
        list().getChildAt(1).performClick();
        list().getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("medicine/Medicamento C.pdf", started.getStringExtra(PDFViewerActivity.EXT_FILE_NAME));
    }

    @Test
    public void fileWithoutArrayOrNameLeavesTheListEmpty() {
        // Both a name with no array and a null name must leave the recycler without an adapter
        // rather than crash.
        main.onFileClickEvent(new FileClickEvent("Sin Lista.pdf"));
        assertNull(list().getAdapter());
        main.onFileClickEvent(new FileClickEvent(null));
        assertNull(list().getAdapter());
    }

    @Test
    public void viewerLoadsThePdfAndKeepsOneFragmentWhenRecreated() throws Exception {
        ActivityController<PDFViewerActivity> viewer = viewer();
        PDFView pdfView = viewer.get().findViewById(R.id.pdf_viewer);
        // The PDF loads off the main thread, so this polls up to 100 times 50 ms, about 5 seconds,
        // idling the looper so the result is delivered.
        for (int i = 0; i < 100 && pdfView.getPageCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, pdfView.getPageCount());
        // After recreation the restored fragment must not be joined by a new one.
        viewer.recreate();
        assertEquals(1, viewer.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void upArrowClosesTheViewer() {
        PDFViewerActivity activity = viewer().get();
        // android.R.id.home is the up arrow in the action bar.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
