/*
 * Row click listener that CourseFragment attaches to its course list. onItemClick has an empty
 * body, so tapping a course row triggers no action.
 */
package com.weldarix.educoding.biz.home.personal;

import android.view.View;

import com.weldarix.educoding.common.widget.PLA_AdapterView;
import com.weldarix.educoding.common.widget.PlaItemClickListener;

class CourseItemClickListener implements PlaItemClickListener{

        CourseItemClickListener(CourseFragment fragment) {
            this.fragment = fragment;
        }

        final CourseFragment fragment;

        @Override
        public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
                                long id) {
        }

}
