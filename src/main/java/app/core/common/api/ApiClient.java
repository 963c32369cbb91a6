package app.core.common.api;

import app.api.ApiService;
import app.presenter.BasePresenter;

/**
 * 与 BasePresenter.apiService 是同一个接口实例
 */
public class ApiClient {
    public static ApiService apiService = BasePresenter.apiService;
}
