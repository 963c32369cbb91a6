/*
 * A subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.zaldavan.mall.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

    public XService() {
    }
}
