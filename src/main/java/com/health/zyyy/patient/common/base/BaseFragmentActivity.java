/*
 * Activity base that adds nothing to BaseActivity beyond its type.
 */
package com.health.zyyy.patient.common.base;

public class BaseFragmentActivity extends BaseActivity {
}
