package com.ralverel.simple.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Screen base: inflates the VB named as type argument through its static inflate(LayoutInflater),
 * sets it as content and hands over to initActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    /** The activity itself (Aria looks up the listener proxy by its class). */
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = BindingTool.inflateFor(getClass(), getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    protected abstract void initActivity(Bundle savedInstanceState);
}
