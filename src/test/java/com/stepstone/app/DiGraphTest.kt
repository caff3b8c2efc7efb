/*
 * Checks that every Toothpick-generated factory and member injector in the compiled classes works
 * against the scopes the running app opens. `generated` finds the generated classes by walking the
 * class output directory, and `target` maps each one back to the class it serves. Factories are
 * checked by asking the root scope and the activity scope for each target, including singleton
 * identity. Member injectors are checked by injecting into instances made without a constructor,
 * so any non-null `@Inject` field was set by injection alone. The activity must be set up before
 * its scope is opened, because the test reuses the scope the app opened.
 */
package com.stepstone.app

import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import di.ServiceLocator
import java.io.File
import java.lang.reflect.Modifier
import javax.inject.Inject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import toothpick.Factory
import toothpick.Scope
import toothpick.Toothpick

/**
 * The program's DI graph: the root scope and an activity's scope, opened as the running app opens them,
 * build the target of every checked-in Toothpick factory in the build, and fill the fields of a fresh
 * instance of every member injector's target.
 */
@RunWith(RobolectricTestRunner::class)
class DiGraphTest {

    /**
     * Returns every class whose file name ends in `suffix.class` under the directory that holds
     * `SCApplication`. For example, with root `/out/` and file `/out/com/x/Foo__Factory.class`, it
     * yields class `com.x.Foo__Factory`.
     */
    private fun generated(suffix: String): List<Class<*>> {
        // This is the resource path of `SCApplication`'s class file, for example
        // `com/stepstone/app/SCApplication.class`, which is later cut off the end of its location
        // to leave the output root.
        val probe = SCApplication::class.java.name.replace('.', '/') + ".class"
        val url = checkNotNull(javaClass.classLoader!!.getResource(probe))
        // `File(url.toURI())` needs a `file:` URL, so this works only while the classes sit in a
        // directory rather than in a jar.
        val root = File(url.toURI()).path.removeSuffix(probe)
        return File(root).walk().filter { it.name.endsWith("$suffix.class") }
            .map { Class.forName(it.path.removePrefix(root).removeSuffix(".class").replace('/', '.')) }
            .toList()
    }

    /**
     * Strips the generated suffix to name the class being served, so `com.x.Foo__Factory` with
     * `__Factory` gives `com.x.Foo`.
     */
    private fun target(generated: Class<*>, suffix: String) = Class.forName(generated.name.removeSuffix(suffix))

    private fun fresh(type: Class<*>): Any {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type)
    }

    @Test
    fun rootAndActivityScopesBuildEveryFactoryTargetAndInjectEveryMemberInjectorTarget() {
        // `setup()` runs the activity through create, start and resume, so the app opens the
        // activity scope here the way it does at runtime.
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val root = ServiceLocator.rootScope()
        // Because the activity already opened a scope with itself as the key, `openScope` returns
        // that same scope rather than a new one.
        val activityScope = Toothpick.openScope(activity)

        val factories = generated("__Factory")
        // This lower bound makes the test fail, instead of passing vacuously, when the directory
        // walk finds no or few factories.
        assertTrue(factories.size > 20)
        for (factoryClass in factories) {
            @Suppress("UNCHECKED_CAST")
            val factory = factoryClass.getDeclaredConstructor().newInstance() as Factory<Any>
            val type = target(factoryClass, "__Factory")
            // What needs an activity (an ActivityScope target, or something built from one) comes from its scope alone.
            val fromRoot = runCatching { root.getInstance(type) }
                .onFailure { assertTrue("${type.name}: $it", it is IllegalStateException && "ActivityScope" in it.message.orEmpty()) }
            // The activity scope is always tried, and the root scope is tried only when it could
            // build the type.
            val scopes = listOf<Scope>(activityScope) + listOfNotNull(root.takeIf { fromRoot.isSuccess })
            val built = scopes.associateWith { scope ->
                val instance = scope.getInstance(type)
                assertTrue("${type.name} from ${scope.name}", type.isInstance(instance))
                // For a singleton, a second lookup in the same scope must return the identical
                // instance.
                if (factory.hasSingletonAnnotation()) assertSame(type.name, instance, scope.getInstance(type))
                instance
            }
            // When a singleton's target scope, resolved from the activity scope, is the root
            // scope, the activity scope must hand out the root's very instance and must not build
            // its own.
            if (factory.hasSingletonAnnotation() && factory.getTargetScope(activityScope) === root) {
                assertSame(type.name, built[root], built[activityScope])
            }
        }

        // Member injectors whose target is abstract are kept in this list so that the superclass
        // walk below can recognise them.
        val injected = generated("__MemberInjector").map { target(it, "__MemberInjector") }
        assertTrue(injected.isNotEmpty())
        // Only concrete types can be allocated and injected directly here.
        for (type in injected.filter { !Modifier.isAbstract(it.modifiers) }) {
            for (scope in listOf(root, activityScope)) {
                val instance = fresh(type)
                Toothpick.inject(instance, scope)
                // This walks from `type` up through its superclasses. It checks `@Inject` fields
                // only on classes that have their own generated member injector, since only those
                // fields are filled by Toothpick.
                generateSequence<Class<*>>(type) { it.superclass }.filter { it in injected }.flatMap { it.declaredFields.asSequence() }
                    .filter { it.isAnnotationPresent(Inject::class.java) }
                    .forEach { assertNotNull("${type.name}.${it.name}", it.apply { isAccessible = true }.get(instance)) }
            }
        }
        // An abstract target is injected through the injector of a subclass that is built.
        for (type in injected.filter { Modifier.isAbstract(it.modifiers) }) {
            // At least one other concrete, injected class must extend or implement the abstract
            // target.
            assertTrue(type.name, injected.any { it != type && type.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) })
        }
    }
}
