/*
 * Receives an item click of PLA_AdapterView after the row has been mapped to the tapped item.
 */
package com.weldarix.educoding.common.widget;

import android.view.View;

public interface PlaItemClickListener {
	void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
