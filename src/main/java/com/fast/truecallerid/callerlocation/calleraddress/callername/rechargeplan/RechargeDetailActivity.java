/*
 * An activity with no members beyond AppCompatActivity's own.
 */
package com.fast.truecallerid.callerlocation.calleraddress.callername.rechargeplan;

import androidx.appcompat.app.AppCompatActivity;

public class RechargeDetailActivity extends AppCompatActivity {
}
