/*
 * Records a pair of grid points, (xP1, yP1) and (xP2, yP2), each with a tile Type, plus a
 * haveToChanged flag that starts true. The test methods compare given coordinates against the
 * stored points to tell whether they overlap.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;

public class ChangeElement {
	
	int xP1 = 0;
	int xP2 = 0;
	int yP1 = 0;
	int yP2 = 0;
	
	boolean haveToChanged = true;
	
	/**
	 * Both types start as KREUZUNG until set.
	 */
	Type typeP1 = Type.KREUZUNG;
	Type typeP2 = Type.KREUZUNG;
	
	
	@Override
	public String toString() {
		return "ChangeElement [xP1=" + xP1 + ", xP2=" + xP2 + ", yP1=" + yP1
				+ ", yP2=" + yP2 + ", haveToChanged=" + haveToChanged
				+ ", typeP1=" + typeP1 + ", typeP2=" + typeP2 + "]";
	}
	public boolean isHaveToChanged() {
		return haveToChanged;
	}
	public void setHaveToChanged(boolean haveToChanged) {
		this.haveToChanged = haveToChanged;
	}
	
	public int getxP1() {
		return xP1;
	}
	public void setxP1(int xP1) {
		this.xP1 = xP1;
	}
	public int getxP2() {
		return xP2;
	}
	public void setxP2(int xP2) {
		this.xP2 = xP2;
	}
	public int getyP1() {
		return yP1;
	}
	public void setyP1(int yP1) {
		this.yP1 = yP1;
	}
	public int getyP2() {
		return yP2;
	}
	public void setyP2(int yP2) {
		this.yP2 = yP2;
	}
	public Type getTypeP1() {
		return typeP1;
	}
	public void setTypeP1(Type typeP1) {
		this.typeP1 = typeP1;
	}
	public Type getTypeP2() {
		return typeP2;
	}
	public void setTypeP2(Type typeP2) {
		this.typeP2 = typeP2;
	}
	
	/**
	 * checks that the given point differs from (xP1, yP1)
	 * @return false if the point equals (xP1, yP1), otherwise true
	 */
	public boolean testOnlyP1(int p1X, int p1Y){
		
		boolean result = true;
		
		if( p1X == this.xP1 && p1Y == this.yP1){
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Returns false as soon as p1 matches either stored point or p2 matches either, so swapped
	 * order also counts. For example, with stored (1,2) and (3,4), test(3,4,0,0) is false and
	 * test(0,0,5,5) is true.
	 */
	public boolean test(int p1X, int p1Y, int p2X, int p2Y){
		
		boolean result = true;
		
		if( p1X == this.xP1 && p1Y == this.yP1){
			result = false;
		}else
			if( p1X == this.xP2 && p1Y == this.yP2){
				result = false;
			}
			else
			    if( p2X == this.xP2 && p2Y == this.yP2){
				result = false;
		}
			else
			    if( p2X == this.xP1 && p2Y == this.yP1){
				result = false;
		}
		
		return result;
	}

}
