package app.http.converter;

import com.google.gson.Gson;
import com.zaldavan.mall.http.converter.HttpResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 把返回转成 HttpResult<T>; 其他类型返回 null, 交给后面的 Scalars
 */
public class ResponseConverterFactory extends Converter.Factory {

    public final Gson gson;

    public ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType) || getRawType(type) != HttpResult.class) {
            return null;
        }
        return (Converter<ResponseBody, Object>) value -> {
            try {
                return gson.fromJson(value.charStream(), type);
            } finally {
                value.close();
            }
        };
    }
}
