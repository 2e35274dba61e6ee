/*
 * Shows a list of medicine names chosen by a file name argument. onCreateView turns the file name
 * into a string-array resource name, looks it up at runtime and hands the array to
 * MedicineAdapter; a click on an entry opens PDFViewerActivity for that medicine's asset PDF. A
 * missing name or missing array leaves the list empty.
 */
package com.norvatec.docthor.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvatec.docthor.R;
import com.norvatec.docthor.activities.PDFViewerActivity;
import com.norvatec.docthor.adapters.MedicineAdapter;

public class MedicineListFragment extends Fragment implements MedicineAdapter.MedicineClickListener {

    public static final String TAG = "DetailFragment";

    public static final String ARG_FILE = "ARG_FILE";

    private String fileName;

    public static MedicineListFragment getInstance(String fileName) {
        MedicineListFragment frag = new MedicineListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE, fileName);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_medicine_list, container, false);
        RecyclerView rv = rootView.findViewById(R.id.medicine_recycler);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Arguments must have been set, as getInstance does; otherwise getArguments returns null
        // and this call throws.
        fileName = getArguments().getString(ARG_FILE);

        if (fileName == null)
            return rootView;

        // Derive the string-array resource name from the file name
        String arrayName = fileName.toLowerCase().replace(".pdf", "").replace(" ", "_")
                .replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o")
                .replace("ú", "u").replace("ñ", "n");

        // For example "Antibióticos Orales.pdf" is lowercased, loses ".pdf", gets "_" for the
        // space and "o" for "ó", giving "antibioticos_orales", which is looked up as an array in
        // this package.
        int listId = getResources().getIdentifier(
                arrayName, "array", getContext().getPackageName());

        // getIdentifier returns 0 when no resource has that name, so the view is returned without
        // an adapter.
        if (listId <= 0){
            return rootView;
        }

        String[] medicineList = getResources().getStringArray(listId);
        rv.setAdapter(new MedicineAdapter(medicineList, this));

        return rootView;
    }

    @Override
    public void onMedicineClicked(String medicine) {
        // The entry is prefixed with the "medicine/" folder and becomes PDFViewerFragment's asset
        // path, so each array entry must name a PDF asset under that folder.
        startActivity(PDFViewerActivity.getInstance(getContext(), "medicine/" + medicine));
    }
}
