package com.elmera.app;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmera.android.R;
import java.util.ArrayList;
import java.util.List;

/** TRIAL ONLY (scratch): maps the layouts the start trial inflates. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_splash) return new app.databinding.ProgressItemBinding(component, view);
    if (layoutId == R.layout.activity_setup_start) return new app.databinding.OnboardingBinding(component, view);
    return null;
  }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }
  @Override public int getLayoutId(String tag) { return 0; }
  @Override public String convertBrIdToString(int localId) { return null; }
  @Override public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
