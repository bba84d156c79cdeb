/*
 * An activity that adds nothing to AppCompatActivity.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.audiomanager;

import androidx.appcompat.app.AppCompatActivity;

public class Audio_manager_activity extends AppCompatActivity {
}
