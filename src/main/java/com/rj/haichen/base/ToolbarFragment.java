/*
 * Wraps whatever view BaseFragment creates in the shared toolbar layout, and adds a toolbar above
 * it when setToolbar returns a builder. EventBus registration runs from onViewCreated to
 * onDestroyView. A recreated view therefore registers again, and no events arrive after the view
 * is gone.
 */
package com.rj.haichen.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.base.IBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：可选的标题栏 + 页面布局，视图存在期间接收 EventBus 事件
 */
public abstract class ToolbarFragment<P extends IBasePresenter> extends BaseFragment<P> {

    protected BaseToolbar mBaseToolbar;

    /**
     * 返回 null 表示没有标题栏
     */
    @Nullable
    protected abstract BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);
        // The root is inflated with attachToRoot false because the fragment system adds the
        // returned root to the container itself.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_toolbar, container, false);
        ((ViewGroup) root.findViewById(R.id.mBaseContent)).addView(content,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the activity base, this builder gets no default back button.
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(getContext()));
        if (builder != null) {
            mBaseToolbar = builder.build();
            root.addView(mBaseToolbar, 0);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registration comes before the parent's onViewCreated, so events posted during that setup
        // are already received.
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * EventBus 事件，子类按 code 处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
