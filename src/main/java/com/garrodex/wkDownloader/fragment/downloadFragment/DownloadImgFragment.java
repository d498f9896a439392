package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.garrodex.wkDownloader.databinding.FragmentDownloadingBinding;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.ralverel.simple.adapter.DownAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Page 1 of the download tab: the image downloads (Aria tasks), newest first.
 */
public class DownloadImgFragment extends BaseFragment {
    private FragmentDownloadingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadingBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        List<AbsEntity> list = new ArrayList<>();
        List<AbsEntity> tasks = Aria.download(requireContext()).getTotalTaskList();
        if (tasks != null) list.addAll(tasks);
        // DownAdapter indexes the rows as given, so the order is set before it is built.
        Collections.reverse(list);
        binding.recyclerView.setAdapter(new DownAdapter(list));
        binding.llNoData.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Clears the image task list; the files stay. */
    public void DeleteAll() {
        Aria.download(requireContext()).removeAllTask(false);
        if (binding != null) load();
    }
}
