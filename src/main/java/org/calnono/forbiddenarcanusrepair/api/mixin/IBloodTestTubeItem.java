/*
 * Lets an item report its own blood capacity to the mixins.
 */
package org.calnono.forbiddenarcanusrepair.api.mixin;

//TODO 这是一个接口,可以实现这个接口用来具体定义一个血管最大可以容纳的血量,以此实现小血管和大血管
public interface IBloodTestTubeItem {
    int forbiddenarcanusrepair$getMaxBlood();
}
