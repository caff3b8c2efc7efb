/*
 * Toothpick member injector for SCResponseJsonRequest whose inject method does nothing, because
 * the class declares no injected fields.
 */
package com.stepstone.base.network.generic;

import toothpick.MemberInjector;
import toothpick.Scope;

/** SCResponseJsonRequest has no injected fields; its subclasses' injectors start here. */
public final class SCResponseJsonRequest__MemberInjector implements MemberInjector<SCResponseJsonRequest> {
  @Override public void inject(SCResponseJsonRequest target, Scope scope) {
  }
}
