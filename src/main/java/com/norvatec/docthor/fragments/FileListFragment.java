package com.norvatec.docthor.fragments;

import android.os.Bundle;

import com.norvatec.docthor.activities.MainActivity;
import com.norvatec.docthor.events.FileClickEvent;

/**
 * Lists the string-array "files". Clicking a file hands a FileClickEvent to MainActivity.
 */
public class FileListFragment extends MedicineListFragment {

    public FileListFragment() {
        Bundle args = new Bundle();
        args.putString(ARG_FILE, "files");
        setArguments(args);
    }

    @Override
    public void onMedicineClicked(String file) {
        ((MainActivity) getActivity()).onFileClickEvent(new FileClickEvent(file));
    }
}
