/*
 * Wraps Toothpick so callers never name scopes themselves. The Application instance names the root
 * scope, and each owner object names its own child scope. Lookups use the root scope unless
 * injection is given another scope's name. Injection runs three passes on one scope: generated
 * member injectors, a reflective pass for classes without one, then KTP delegates. openRootScope
 * must run first, since every other path goes through rootScope.
 */
package di

import android.app.Activity
import android.app.Application
import javax.inject.Inject
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.delegate.DelegateNotifier

/**
 * The program's one entry to Toothpick. The Application opens the root scope with [openRootScope];
 * each activity opens a child scope of it with [openScope] and closes it with [closeScope].
 */
object ServiceLocator {

    /**
     * Stays null until openRootScope runs.
     */
    private var rootScopeName: Any? = null

    /** The modules of each activity's scope; the Application sets them. */
    @JvmStatic
    var activityModules: (Activity) -> List<Module> = { emptyList() }

    @JvmStatic
    fun openRootScope(application: Application, vararg modules: Module): Scope {
        rootScopeName = application
        return Toothpick.openScope(application).installModules(*modules)
    }

    /**
     * Throws IllegalStateException before openRootScope; otherwise returns the scope already open
     * under that name.
     */
    @JvmStatic
    fun rootScope(): Scope = Toothpick.openScope(checkNotNull(rootScopeName) { "The root scope is not open" })

    /**
     * Opens the scope of [owner] below the root scope. An activity's scope supports [ActivityScope]
     * and binds the activity under its own class, its superclasses up to Activity and Activity.
     */
    @JvmStatic
    fun openScope(owner: Any, modules: List<Module>): Scope {
        // openScopes makes the owner's scope a child of the root and returns that child.
        val scope = Toothpick.openScopes(rootScope().name, owner)
        if (owner is Activity) {
            scope.supportScopeAnnotation(ActivityScope::class.java)
            // The activity bindings and the Application's per-activity modules go in before the
            // caller's modules.
            scope.installModules(ActivityModule(owner), *activityModules(owner).toTypedArray())
        }
        return scope.installModules(*modules.toTypedArray())
    }

    @JvmStatic
    fun closeScope(owner: Any) = Toothpick.closeScope(owner)

    /**
     * Injects [target]'s Toothpick members and its KTP delegates from the scope named [scopeName].
     */
    @JvmStatic
    fun inject(target: Any, scopeName: Any) {
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(target, scope)
        // Runs after Toothpick.inject, so fields of classes with no generated injector still get
        // set.
        injectFieldsWithoutMemberInjector(target, scope)
        DelegateNotifier.notifyDelegates(target, scope)
    }

    /**
     * Toothpick's member injectors are generated code: a class that has none checked in gets its
     * @Inject fields set here, from the same scope.
     */
    private fun injectFieldsWithoutMemberInjector(target: Any, scope: Scope) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            if (!hasMemberInjector(type)) {
                // Each binding is looked up by the field's raw class, with no qualifier.
                type.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }.forEach {
                    it.isAccessible = true
                    it.set(target, scope.getInstance(it.type))
                }
            }
            type = type.superclass
        }
    }

    /**
     * initialize=false keeps the injector's static initialisers from running; a missing class
     * fails the lookup and gives false. For example, a.B checks for a.B__MemberInjector.
     */
    private fun hasMemberInjector(type: Class<*>) =
        runCatching { Class.forName(type.name + "__MemberInjector", false, type.classLoader) }.isSuccess

    @JvmStatic
    fun inject(target: Any) = inject(target, rootScope().name)

    @JvmStatic
    fun <T> getInstance(type: Class<T>): T = rootScope().getInstance(type)

    @JvmStatic
    fun <T> get(type: Class<T>): T = getInstance(type)

    private class ActivityModule(activity: Activity) : Module() {
        init {
            var type: Class<*> = activity.javaClass
            // Activity itself passes the test, so it is bound too and the loop stops at its
            // superclass. For example, MyActivity and each parent down to Activity all map to the
            // same instance.
            while (Activity::class.java.isAssignableFrom(type)) {
                @Suppress("UNCHECKED_CAST")
                bind(type as Class<Any>).toInstance(activity)
                type = type.superclass
            }
        }
    }
}
