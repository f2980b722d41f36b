/*
 * Writes a row's checkbox state into the matching collected item, then recounts the checked items
 * across the whole list and reports that count to the adapter's listener.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.widget.CompoundButton;

import com.weldarix.educoding.service.model.MyCollectArrayModel;

import java.util.ArrayList;
import java.util.List;

class CollectCheckListener implements
        android.widget.CompoundButton.OnCheckedChangeListener {
    final int position;
    final CollectAdapter adapter;

    CollectCheckListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.items.get(position).setChecked(isChecked);
        List<Integer> selectedPositions = new ArrayList<Integer>();

        // Counts by rescanning every item, so the number always matches the models whatever order
        // rows were toggled in; with items 0 and 3 checked it reports 2.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).isChecked()) {
                selectedPositions.add(i);
            }
        }

        adapter.listener.onCheckedCountChanged(selectedPositions.size());
        selectedPositions.clear();

    }

}
