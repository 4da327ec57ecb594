// Stand-in for RxHttp's AbstractParser (RxHttp is not served): turns a reply into the type asked
// for. The body text goes through the result decoder, if the request carries one, then Gson.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.utils.GsonUtil;

public abstract class AbstractParser<T> {
    protected Type mType;

    /** Takes the type from the type argument of an anonymous subclass, e.g. new Parser<Foo>() {}. */
    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    @SuppressWarnings("unchecked")
    public <R> R convert(Response response, Type type) throws IOException {
        String result = response.body().string();
        Function<String, String> decoder = response.request().tag(Function.class);
        if (decoder != null) {
            try {
                result = decoder.apply(result);
            } catch (IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        if (type == String.class) {
            return (R) result;
        }
        return GsonUtil.fromJson(result, type);
    }
}
