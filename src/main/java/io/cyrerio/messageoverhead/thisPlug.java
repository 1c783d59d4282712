/*
 * Declares the reload hook that Main implements as saveParam.
 */
package io.cyrerio.messageoverhead;

interface thisPlug{
    void saveParam();
}
