// Stand-in for RxHttp's IJsonObject (RxHttp is not served): the media type of JSON request bodies.
package rxhttp.wrapper.param;

import okhttp3.MediaType;

public interface IJsonObject {
    MediaType MEDIA_TYPE_JSON = MediaType.get("application/json;charset=utf-8");
}
