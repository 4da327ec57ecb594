// Stand-in for RxHttp's ParameterizedTypeImpl (RxHttp is not served): a generic type such as
// Response<T> built at run time for Gson. Kotlin, because the app's Kotlin code indexes the class
// (ParameterizedTypeImpl[raw, arg]), which needs an operator get on a companion.
package rxhttp.wrapper.entity

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val raw: Type, private val args: Array<out Type>) : ParameterizedType {

    override fun getRawType(): Type = raw

    override fun getActualTypeArguments(): Array<Type> = arrayOf(*args)

    override fun getOwnerType(): Type? = null

    companion object {
        operator fun get(rawType: Type, vararg actualTypeArguments: Type): ParameterizedTypeImpl =
            ParameterizedTypeImpl(rawType, actualTypeArguments)
    }
}
