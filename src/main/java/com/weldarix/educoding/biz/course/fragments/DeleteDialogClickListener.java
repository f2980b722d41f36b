/*
 * Handles the two buttons of CollectCourseFragment's delete confirmation. Cancel only dismisses
 * the dialog. Confirm gathers the checked items of collectList and clears every item's edit flags.
 * It then joins the checked ids into a comma-separated string and sends it with a
 * DeleteResultCallback that holds the checked model objects for removal.
 */
package com.weldarix.educoding.biz.course.fragments;

import android.view.View;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.common.widget.DialogClickListener;
import com.weldarix.educoding.service.model.MyCollectArrayModel;

import java.util.ArrayList;
import java.util.List;

class DeleteDialogClickListener implements DialogClickListener {
    final CollectCourseFragment fragment;

    DeleteDialogClickListener(CollectCourseFragment collectCourseFragment) {
        fragment = collectCourseFragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            fragment.deleteDialog.dismiss();

        } else if (id == R.id.tv_submit) {
            // 获得课程列表
            if (fragment.collectList != null && fragment.collectList.size() > 0) {
                // 获得删除的元素的下标集合
                List<Integer> selectedIndexes = new ArrayList<Integer>();
                // This one pass records the checked indexes and also clears visible and checked on
                // every item. The local selection is therefore gone before the server replies,
                // whatever the reply is.
                for (int i = 0; i < fragment.collectList.size(); i++) {
                    // 取得选中的课程列表的下标
                    if (fragment.collectList.get(i).isChecked()) {
                        selectedIndexes.add(i);
                    }
                    if (null != fragment.collectList) {
                        // 还原到原始状态
                        fragment.collectList.get(i).setVisible(false);
                        fragment.collectList.get(i).setChecked(false);
                    }
                }
                // 用来装在删除的收藏id的StringBuffer
                StringBuffer sb = new StringBuffer();
                // Holds model objects rather than indexes, so the later removeAll does not depend
                // on list positions.
                List removeItems = new ArrayList();
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    // 取得删除的课程列表中的元素
                    MyCollectArrayModel listItem = fragment.collectList.get(selectedIndexes.get(i));
                    removeItems.add(listItem);
                    // 所有的课程id
                    sb.append(fragment.collectList.get(selectedIndexes.get(i)).getId() + ",");
                }
                // Example: ids 12 and 15 give "12,15,". The last comma is at 5, and substring
                // gives "12,15". A single id 7 gives "7". The index is -1 only when nothing was
                // checked.
                int index=sb.toString().lastIndexOf(",");
                System.out.println("--------》"+index);
                if (index < 0) {
                    // 没有选中任何课程
                    fragment.deleteDialog.dismiss();
                    return;
                }
                String deleteIds = sb.toString().substring(0,index);
                System.out.println("--------》"+deleteIds);
                // The dialog stays open here; DeleteResultCallback dismisses it.
                AppCtx.getInstance().getCourseService().updateCourseMessage(fragment.getActivity(), deleteIds, "lesson/collectdel",
                        new DeleteResultCallback(this, removeItems));

            } else {
                // An empty list has nothing to delete.
                fragment.deleteDialog.dismiss();
            }
        }
    }
}
