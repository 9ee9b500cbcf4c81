package com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage;

// The Swipe Up answer fragment's injector interface (the fragment component implements it)
public interface SwipeUpInjector {
  void injectSwipeUp(SwipeUp fragment);
}
