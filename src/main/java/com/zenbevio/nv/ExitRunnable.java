/*
 * A Runnable that ends the whole process with exit status zero.
 */
package com.zenbevio.nv;

final class ExitRunnable implements Runnable {
  @Override
  public void run() {
    System.exit(0);
  }
}
