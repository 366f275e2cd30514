/*
 * Android entry activity whose behavior comes wholly from Capacitor's BridgeActivity.
 */
package com.calneren.rwucalc;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body, so every lifecycle step is the inherited one.
 */
public class MainActivity extends BridgeActivity {}
