package com.zenvovo.phoneapp.ui.fragments;

// The customize hub fragment's injector interface (the fragment component implements it)
public interface CustomizeCallScreenInjector {
  void injectCustomizeCallScreen(CustomizeCallScreen fragment);
}
