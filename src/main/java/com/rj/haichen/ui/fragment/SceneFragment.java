/*
 * Lists the current family's scenes in a grid, ending with a placeholder entry that opens the
 * add-scene screen. lazyLoad asks the presenter for the list, and sceneList shows it after
 * appending the placeholder. The adapter and the click handlers both index mSceneData, so it must
 * stay the same list the adapter displays. Toggling a scene's switch sends changeScene with the
 * new state, tapping a scene opens its edit screen, and event codes 7 and 8 reload the list.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.rj.haichen.R;
import com.rj.haichen.adapter.SceneAdapter;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarFragment;
import com.rj.haichen.bean.SceneBean;
import com.rj.haichen.ui.Activity.AddSceneActivity;
import com.rj.haichen.ui.Activity.ChangeSceneActivity;
import com.rj.haichen.ui.contract.SceneContract;
import com.rj.haichen.ui.presenter.ScenePresenter;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneFragment extends ToolbarFragment<ScenePresenter> implements SceneContract.Display {
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    SceneAdapter mAdapter;
    List<SceneBean> mSceneData = new ArrayList<>();

    public static SceneFragment newInstance() {
        Bundle args = new Bundle();

        SceneFragment fragment = new SceneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene;
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setStatusBarPadding(getContext(), mRootView);
        mRecyclerView.addItemDecoration(new GridDividerDecoration(10, ContextUtil.getColor(R.color.white)));

        // Toggle callback: sends the scene id as text with "1" for on or "0" for off, and passes
        // every remaining parameter as an empty string.
        mAdapter = new SceneAdapter(getContext(), (adapter, position, isChecked) -> {
            SceneBean bean = mSceneData.get(position);
            getPresenter().changeScene(bean.getScene_id() + "", isChecked ? "1" : "0", "", "", "", "", "", "", "", "", "", "", "");

        });
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SceneBean bean = mSceneData.get(position);
                // sceneList puts the placeholder, with scene_id -1, last, so only that tile opens
                // AddSceneActivity; any other tile opens ChangeSceneActivity with its own id.
                if (bean.getScene_id() == -1 && position == mSceneData.size() - 1) {
                    AddSceneActivity.start(getContext());
                } else {
                    ChangeSceneActivity.start(getContext(), bean.getScene_id());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The family id comes from the stored family bean; onEventBus repeats this same request
        // for events 7 and 8.
        getPresenter().sceneList(SPManager.getFamilyBean().getFamily_id() + "");
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public ScenePresenter createPresenter() {
        return new ScenePresenter();
    }

    @Override
    public void sceneList(List<SceneBean> sceneData) {
        // Keeps the presenter's list itself and appends the placeholder to it, so position lookups
        // in the listeners match what the adapter shows. Example: three scenes give four tiles,
        // and the fourth is the add tile.
        mSceneData = sceneData;
        mSceneData.add(new SceneBean(-1, "", "", 0));
        mAdapter.setNewData(mSceneData);
    }

    @Override
    public void changeScene(String result) {

    }

    /**
     * Runs on the main thread; codes 7 and 8 both reload the scene list, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBus(EventBusBean bean) {
        final int code = bean.getCode();
        switch (code) {
            case 7:
                getPresenter().sceneList(SPManager.getFamilyBean().getFamily_id() + "");
                break;
            case 8:
                getPresenter().sceneList(SPManager.getFamilyBean().getFamily_id() + "");
                break;
        }
    }
}
