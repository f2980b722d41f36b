/*
 * Declares a final class with no members, state or behavior.
 */
package com.weldarix.educoding;

public final class EmptyHolder {
}
