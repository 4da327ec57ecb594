/*
 * Parses a response envelope with code, msg and data fields into the requested type T; it is
 * registered as the Response parser with List and PageList wrappers. The body is converted as
 * Response<T>, and its data is returned only when code is 0 and data is present.
 */
package app.network.parser;

import com.obnotro.jojorlite.entity.PageList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

@Parser(name = "Response", wrappers = [List::class, PageList::class])
open class ResponseParser<T> : AbstractParser<T> {

    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): T {
        val type: Type = ParameterizedTypeImpl[com.obnotro.jojorlite.entity.Response::class.java, mType]
        val data: com.obnotro.jojorlite.entity.Response<T> = convert(response, type)
        var t = data.data
        // For T = String a missing data falls back to msg, so {code:0, msg:"ok"} returns "ok"; for
        // other types that envelope throws ParseException("0", msg).
        if (t == null && mType == String::class.java) {
            t = data.msg as T
        }
        if (data.code == 0 && t != null) return t
        else throw ParseException(data.code.toString(), data.msg, response)
    }

    constructor():super()

    /**
     * @param type 解析的目标类型
     */
    constructor (type: Type) : super(type) {
    }

}
