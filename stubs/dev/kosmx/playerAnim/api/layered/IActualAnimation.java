// Stand-in for playerAnimator's IActualAnimation.
package dev.kosmx.playerAnim.api.layered;

public interface IActualAnimation<T extends IActualAnimation<T>> extends IAnimation {
}
