package app.mall.core.base;

import app.api.ApiService;
import app.presenter.BasePresenter;

/**
 * 与 BasePresenter.apiService 是同一个接口实例
 */
public class Api {
    public static ApiService apiService = BasePresenter.apiService;
}
