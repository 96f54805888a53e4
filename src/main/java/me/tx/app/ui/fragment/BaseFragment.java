package me.tx.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.tx.app.ui.activity.BaseActivity;

/**
 * Base of every page fragment: inflates {@link #getViewId()}; subclasses fill it in {@link #load()}.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getViewId();

    public abstract void load();

    /** The host screen, for its center. */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getViewId(), container, false);
    }
}
