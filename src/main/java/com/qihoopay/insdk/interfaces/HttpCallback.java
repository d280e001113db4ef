/*
 * An empty marker interface that declares no methods to implement.
 */
package com.qihoopay.insdk.interfaces;

public interface HttpCallback {
}
