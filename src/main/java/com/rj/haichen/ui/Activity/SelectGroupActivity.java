/*
 * Shows the current family's groups in a grid, lets the user pick one and passes that group's id
 * on to AddDeviceActivity. initialize asks the presenter for the group list using the family id
 * stored in SPManager. The presenter answers through groupList, which replaces the data and clears
 * the selection. The toolbar's add icon opens an input dialog; a confirmed name goes to the
 * presenter's addGroup, and the addGroup callback reloads the list and posts event code 2.
 * mSelectPosi is the selection state shared by the item click, the next button and the adapter's
 * highlight.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.SelectGroupAdapter;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.AddGroupBean;
import com.rj.haichen.bean.DalconyBean;
import com.rj.haichen.ui.contract.SelectGroupContract;
import com.rj.haichen.ui.presenter.SelectGroupPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.SPManager;
import com.rj.haichen.widget.EditInputDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分组
 */
public class SelectGroupActivity extends ToolbarActivity<SelectGroupPresenter>
    implements SelectGroupContract.Display {
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.tvNext)
  TextView tvNext;

  SelectGroupAdapter mAdapter;
  /**
   * -1 means nothing is selected, and the next button refuses to go on in that state.
   */
  int mSelectPosi = -1;
  /**
   * Replaced in full by each groupList callback, so a position indexes the list the adapter was
   * last given.
   */
  List<DalconyBean> mDalconyData = new ArrayList<>();

  public static void start(Context context) {
    Intent starter = new Intent(context, SelectGroupActivity.class);
    context.startActivity(starter);
  }

  @Override @Nullable protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
    return builder.setTitle("选择分组")
        .addRightImage(R.mipmap.add_black, view -> rightClick())
        .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
  }

  private void rightClick() {
    showAddGroupDialog();
  }

  /**
   * Built on first use and then reused, so the listener below is attached only once.
   */
  EditInputDialog inputDia;

  private void showAddGroupDialog() {
    if (inputDia == null) {

      inputDia = new EditInputDialog(getContext());
      inputDia.setTitle("添加分组");
      inputDia.setNegativeButton("");
      inputDia.setPositiveButton("确定", R.color.positiveColor);
      inputDia.setCanceledOnTouchOutside(true);
      inputDia.setOnButtonClickListener(new EditInputDialog.OnButtonClickListener() {
        @Override public void onButtonClick(EditInputDialog dialog, boolean positive, String input) {
          if (positive) {
            // An empty name shows a toast and leaves the dialog open; only a non-empty name
            // reaches the presenter.
            if (TextUtils.isEmpty(input)) {
              ToastUtil.s("请输入分组名");
              return;
            }
            getPresenter().addGroup(SPManager.getFamilyBean().getFamily_id() + "", input);
            // The dialog closes without waiting for the request; the list refresh happens later,
            // in the addGroup callback.
            dialog.dismiss();
          }
        }
      });
    }

    inputDia.show();
  }

  @Override public SelectGroupPresenter createPresenter() {
    return new SelectGroupPresenter();
  }

  @Override protected void initialize() {
    mRecyclerView.addItemDecoration(
        new GridDividerDecoration(32, ContextUtil.getColor(R.color.white)));
    mAdapter = new SelectGroupAdapter(getContext());
    mRecyclerView.setAdapter(mAdapter);

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the item that is already selected does nothing; a new position updates the
        // adapter's highlight and redraws every item.
        if (mSelectPosi != position) {
          mSelectPosi = position;
          mAdapter.setmSelectPosi(mSelectPosi);
          adapter.notifyDataSetChanged();
        }
      }
    });

    // The presenter loads the list asynchronously, so the adapter stays empty until groupList
    // answers.
    getPresenter().groupList(SPManager.getFamilyBean().getFamily_id());
  }

  @OnClick({ R.id.tvNext }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvNext:

        if (mSelectPosi == -1) {
          ToastUtil.s("请选择分组");
          return;
        }

        // Safe to index because groupList resets the selection to -1 whenever the data changes, so
        // any non-negative mSelectPosi came from a click on the current list.
        AddDeviceActivity.start(getActivity(), mDalconyData.get(mSelectPosi).getGroup_id());
        break;
    }
  }

  @Override public void groupList(List<DalconyBean> list) {
    mDalconyData = list;
    // Old positions may not match the new list, so the selection is reset and the adapter is told,
    // leaving no stale highlight.
    mSelectPosi = -1;
    mAdapter.setmSelectPosi(mSelectPosi);
    mAdapter.setNewData(mDalconyData);
  }

  @Override public void addGroup(AddGroupBean addGroupBean) {
    // Reloads the whole list from the presenter instead of inserting the new group locally, then
    // posts event code 2 for other listeners.
    getPresenter().groupList(SPManager.getFamilyBean().getFamily_id());
    EventBusUtils.post(2, null);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // When a screen started with request code 1 reports RESULT_OK, this screen finishes as well.
    if (resultCode == RESULT_OK && requestCode == 1) {
      finish();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_select_group;
  }
}
