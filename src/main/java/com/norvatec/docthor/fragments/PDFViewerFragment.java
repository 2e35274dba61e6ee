/*
 * Renders one PDF from the app's assets. getInstance stores the asset path in the fragment
 * arguments, and onCreateView inflates the layout, reads that path back and has the PDFView widget
 * load it.
 */
package com.norvatec.docthor.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvatec.docthor.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * PDF Viewer Fragment.
 * Displays the PDF by specified file name
 */
public class PDFViewerFragment extends Fragment {
    public static final String TAG = PDFViewerFragment.class.getName();
    private static final String ARG_PDF_FILE = "ARG_PDF_FILE";

    /**
     * Keeps the path in the arguments bundle, which the framework restores when it re-creates the
     * fragment, unlike constructor parameters.
     */
    public static PDFViewerFragment getInstance(String pdfFileName) {
        Bundle args = new Bundle();
        args.putString(ARG_PDF_FILE, pdfFileName);
        PDFViewerFragment pdfViewerFragment = new PDFViewerFragment();
        pdfViewerFragment.setArguments(args);
        return pdfViewerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pdf_viewer, container, false);

        getChildFragmentManager()
                .beginTransaction()
                .commitAllowingStateLoss();

        PDFView pdfView = rootView.findViewById(R.id.pdf_viewer);
        String pdfFileName = getArguments().getString(ARG_PDF_FILE);

        // fromAsset resolves the name relative to the assets folder, such as "medicine/..." from
        // MedicineListFragment; load applies the configuration and starts rendering into the view.
        pdfView.fromAsset(pdfFileName)
                .load();

        return rootView;
    }
}
