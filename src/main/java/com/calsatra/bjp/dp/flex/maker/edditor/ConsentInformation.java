/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calsatra.bjp.dp.flex.maker.edditor;

class ConsentInformation {
}
