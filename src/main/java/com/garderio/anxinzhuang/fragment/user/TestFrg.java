/*
 * Inflates frg_test as this fragment's view and runs ButterKnife binding on it before returning
 * it.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garderio.anxinzhuang.R;

public class TestFrg extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself. The container
        // only supplies layout parameters.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.frg_test, container, false);

        ButterKnife.bind(this,view);
        return view;
    }
}
