package com.dranoren.digitalsignaturemaker.Activities;

import app.receiver.ActivityHolder;

/**
 * Base of the older scanner screens (Scanner_Activity, CropDocument_Activity): the app's common
 * activity base.
 */
public abstract class Base_Activity extends ActivityHolder {
}
