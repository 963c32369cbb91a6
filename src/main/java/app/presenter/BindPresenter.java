/*
 * Names a BasePresenter subclass for a class; it is kept at runtime for reflection and inherited
 * by subclasses.
 */
package app.presenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 绑定Presenter注解
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface BindPresenter {
    Class<? extends BasePresenter> value();
}
