// Stand-in for the GDT (Tencent) ad SDK's AdError (com.qq.e), written from its callers.
package com.qq.e.comm.util;

/**
 * No error code or message here.
 */
public class AdError {
}
