/*
 * Backs a list of course sections, one row per CourseDetailArrayModel; each row shows the section
 * title, a Timeview and a nested ListView of that section's lessons. getView picks the Timeview
 * style from two things: whether the section has any lesson marked "learning" or "finished", and
 * the status of the previous section's last lesson and this section's first lesson. It then gives
 * the nested list a fresh LessonAdapter and calls setListViewHeight to stretch that list to the
 * summed height of its rows. The currentLearning and nextLearning flags are instance state,
 * written during one getView call and cleared before it returns.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.common.widget.Timeview;
import com.weldarix.educoding.service.model.CourseDetailArrayModel;
import com.weldarix.educoding.service.model.CourseLesson;

import java.util.List;

public class CourseDetailAdapter extends BaseAdapter {

    private Context context;
    private List<CourseDetailArrayModel> details;
    private final LayoutInflater inflater;
    /**
     * Per-row scratch flag, true once any lesson of the row being bound has status "learning" or
     * "finished"; getView clears it again before returning.
     */
    private boolean currentLearning = false;
    private boolean nextLearning = false;

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 20 dp at density 1.5 gives
     * 30.5, so 30 px, and at density 2.0 gives 40.5, so 40 px.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public CourseDetailAdapter(List<CourseDetailArrayModel> details, Context context) {
        this.context = context;
        this.details = details;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Sets the list's height to the sum of its rows plus the dividers between them, so every row
     * is laid out at once. Each row is built through the list's own adapter and measured with
     * measure(0, 0), an unspecified spec in both directions. For three rows of 50 px and a 2 px
     * divider the result is 150 + 2 * 2 = 154 px. Does nothing when the list or its adapter is
     * null.
     */
    public static void setListViewHeight(ListView listView) {
        if (listView == null) return;

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) return;

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem != null) {
                listItem.measure(0, 0); //计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        System.out.println("itemheight__________" + params.height);
        listView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        return details.size() > 0 ? details.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once, when a row is inflated, and cached in its tag, so recycled
        // rows skip findViewById.
        CourseDetailHolder holder = null;
        if (convertView == null) {
            holder = new CourseDetailHolder(this);
            convertView = inflater.inflate(R.layout.ac_course_detail_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_title_course);
            holder.lessonList = (ListView) convertView.findViewById(R.id.listView_item_two);
            holder.timeline = (Timeview) convertView.findViewById(R.id.Timeview_da);

            convertView.setTag(holder);
        } else {
            holder = (CourseDetailHolder) convertView.getTag();
        }
        holder.title.setText(details.get(position).getTitle());
        // The top segment gets a plain 20, while only the last row's bottom segment below is
        // converted from dp.
        holder.timeline.settimelineheight(20);

        for(CourseLesson lesson : details.get(position).getLesson()){
            if(lesson.getStatus().equals("learning") || lesson.getStatus().equals("finished")){
                currentLearning = true;
                break;
            }
        }

        // Scans the following section only when one exists: with 3 sections, position 1 gives 3 -
        // 1 - 1 = 1 and scans section 2, while position 2 gives 0 and skips the scan.
        if(details.size() -1 - position > 0){
            for(CourseLesson lesson : details.get(position + 1).getLesson()){
                if(lesson.getStatus().equals("learning") || lesson.getStatus().equals("finished")){
                    nextLearning = true;
                    break;
                }
            }
        }

        // Timeline style depends on whether this section has progress and on the
        // status of the previous section's last lesson and this section's first lesson
        if(currentLearning){
            // The first section has no predecessor, so only its own first lesson's status picks
            // the style.
            if (position == 0) {
                if (details.get(0).getLesson().get(0).getStatus().equals("unlearn")) {
                    holder.timeline.showStartedFirstUnlearned();
                } else {
                    holder.timeline.showStartedFirstLearned();
                }
            } else {
                // Reads the previous section's last lesson and this section's first lesson, so
                // both lesson lists must be non-empty or get throws IndexOutOfBoundsException.
                if (details.get(position - 1).getLesson().get(details.get(position - 1).getLesson().size() - 1).getStatus().equals("unlearn")) {
                    if (details.get(position).getLesson().get(0).getStatus().equals("unlearn")) {
                        holder.timeline.showStartedPrevUnlearnedCurUnlearned();
                    } else {
                        holder.timeline.showStartedPrevUnlearnedCurLearned();
                    }
                } else {
                    if (details.get(position).getLesson().get(0).getStatus().equals("unlearn")) {
                        holder.timeline.showStartedPrevLearnedCurUnlearned();
                    } else {
                        holder.timeline.showStartedPrevLearnedCurLearned();
                    }
                }
            }
        }else{
            if (position == 0) {
                if (details.get(0).getLesson().get(0).getStatus().equals("unlearn")) {
                    holder.timeline.showNotStartedFirstUnlearned();
                } else {
                    holder.timeline.showNotStartedFirstLearned();
                }
            } else {
                if (details.get(position - 1).getLesson().get(details.get(position - 1).getLesson().size() - 1).getStatus().equals("unlearn")) {
                    if (details.get(position).getLesson().get(0).getStatus().equals("unlearn")) {
                        holder.timeline.showNotStartedPrevUnlearnedCurUnlearned();
                    } else {
                        holder.timeline.showNotStartedPrevUnlearnedCurLearned();
                    }
                } else {
                    if (details.get(position).getLesson().get(0).getStatus().equals("unlearn")) {
                        holder.timeline.showNotStartedPrevLearnedCurUnlearned();
                    } else {
                        holder.timeline.showNotStartedPrevLearnedCurLearned();
                    }
                }
            }
        }

        // The flags live on the adapter rather than on the row, so they must be cleared here;
        // otherwise a row bound after an in-progress section would inherit its started style.
        currentLearning = false;
        nextLearning = false;
        LessonAdapter lessonAdapter = new LessonAdapter(details.get(position).getLesson(), context);

        // Only the final section's lesson adapter is flagged; with 4 sections that is position 3.
        if (details.size() - 1 - position == 0) {
            lessonAdapter.setLastItem(true);
        }

        if (position == getCount() - 1) {
            holder.timeline.setdowntimelineheight(dpToPx(20));
        }
        holder.lessonList.setAdapter(lessonAdapter);
        holder.lessonList.setClickable(false);

        // Runs after setAdapter because the height is computed from the nested list's current
        // adapter.
        setListViewHeight(holder.lessonList);


        return convertView;
    }
}
