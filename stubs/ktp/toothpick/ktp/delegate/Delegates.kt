// Stand-in for Toothpick's KTP module (toothpick.ktp), which no registry serves: the property
// delegates that the app's classes declare, filled from a Toothpick scope when their owner is
// injected through di.ServiceLocator.
package toothpick.ktp.delegate

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import toothpick.Scope

/** A delegate that waits for its owner's injection to get its value from the owner's scope. */
abstract class InjectDelegate<T : Any>(protected val type: Class<T>) : ReadOnlyProperty<Any, T> {
    abstract fun onEntryPointInjected(scope: Scope)
}

/** Takes its instance from the scope as soon as its owner is injected. */
class EagerDelegate<T : Any>(type: Class<T>) : InjectDelegate<T>(type) {
    private var instance: T? = null

    override fun onEntryPointInjected(scope: Scope) {
        instance = scope.getInstance(type)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        instance ?: throw IllegalStateException("${property.name} was read before its owner was injected")
}

/** Takes its instance from the scope the first time it is read after its owner is injected. */
class LazyDelegate<T : Any>(type: Class<T>) : InjectDelegate<T>(type) {
    private var scope: Scope? = null
    private var instance: T? = null

    override fun onEntryPointInjected(scope: Scope) {
        this.scope = scope
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T = instance
        ?: (scope ?: throw IllegalStateException("${property.name} was read before its owner was injected"))
            .getInstance(type).also { instance = it }
}

/** `val x by EagerDelegateProvider(X::class.java)`: registers an [EagerDelegate] for its owner. */
class EagerDelegateProvider<T : Any>(private val type: Class<T>) {
    operator fun provideDelegate(thisRef: Any, property: KProperty<*>): InjectDelegate<T> =
        DelegateNotifier.register(thisRef, EagerDelegate(type))
}

/** `val x: X by inject()`: registers a [LazyDelegate] for its owner. */
class LazyDelegateProvider<T : Any>(private val type: Class<T>) {
    operator fun provideDelegate(thisRef: Any, property: KProperty<*>): InjectDelegate<T> =
        DelegateNotifier.register(thisRef, LazyDelegate(type))
}

/**
 * In this stub, inject() gives a lazy delegate that first takes its instance from the scope when
 * the property is read, unlike KTP's inject(), which gives an eager delegate filled when the owner
 * is injected and also takes an optional name.
 */
inline fun <reified T : Any> inject(): LazyDelegateProvider<T> = LazyDelegateProvider(T::class.java)

/** Holds each owner's delegates until the owner is injected. */
object DelegateNotifier {
    private val delegates = WeakHashMap<Any, MutableList<InjectDelegate<*>>>()

    @Synchronized
    fun <T : Any> register(owner: Any, delegate: InjectDelegate<T>): InjectDelegate<T> {
        delegates.getOrPut(owner) { mutableListOf() }.add(delegate)
        return delegate
    }

    @Synchronized
    fun notifyDelegates(owner: Any, scope: Scope) {
        delegates.remove(owner)?.forEach { it.onEntryPointInjected(scope) }
    }
}
