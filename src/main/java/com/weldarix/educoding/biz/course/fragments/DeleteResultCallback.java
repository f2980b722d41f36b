package com.weldarix.educoding.biz.course.fragments;

import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

import java.util.List;

/**
 * Removes the items locally only after a "200" reply. With other codes the list keeps them and the
 * dialog stays open; on failure the dialog closes with a message.
 */
class DeleteResultCallback implements ResultCallback<EditMessageModel> {
    final List removedItems;
    final DeleteDialogClickListener parent;

    DeleteResultCallback(DeleteDialogClickListener deleteDialogClickListener, List list) {
        parent = deleteDialogClickListener;
        removedItems = list;
    }

    @Override
    public void onSuccess(EditMessageModel editMessageModel) {
        if (editMessageModel.getCode().equals("200")) {
            Toast.makeText(parent.fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            // 移除所有的课程元素
            parent.fragment.collectList.removeAll(removedItems);
            // 更新数据
            parent.fragment.adapter.notifyDataSetChanged();
            parent.fragment.deleteDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("------->报错了" + e.getMessage());
        parent.fragment.deleteDialog.dismiss();
        Toast.makeText(parent.fragment.getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}
