package com.raltatra.arydigital;

/**
 * The screen that the home screen's start button opens; BaseActivity sets its layout and its
 * interstitials.
 */
public class HomeActivity2 extends BaseActivity {
}
